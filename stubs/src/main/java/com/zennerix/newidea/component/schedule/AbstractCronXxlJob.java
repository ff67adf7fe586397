// Stand-in for the maker's component library (not served by any registry): a job run on its cron
// by Spring scheduling (there is no job admin server here).
package com.zennerix.newidea.component.schedule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.SchedulingConfigurer;
import org.springframework.scheduling.config.ScheduledTaskRegistrar;

public abstract class AbstractCronXxlJob implements SchedulingConfigurer {
    private static final Logger log = LoggerFactory.getLogger(AbstractCronXxlJob.class);

    protected abstract String cron();

    protected abstract void executeLogic();

    public abstract String jobDesc();

    public abstract String author();

    @Override
    public void configureTasks(ScheduledTaskRegistrar registrar) {
        registrar.addCronTask(this::execute, cron());
    }

    private void execute() {
        try {
            executeLogic();
        } catch (RuntimeException e) {
            log.error("job [{}] failed", jobDesc(), e);
        }
    }
}

/*
 * Scheduled job that runs daily at midnight. It computes a cutoff date a configured number of days
 * before now and hands it to the invite service's delete-by-date call.
 */
package com.zennerix.egg.user.timer;

import com.zennerix.egg.user.constant.UserBizConfigProperties;
import com.zennerix.egg.user.invite.egg.UserEggInviteService;
import com.zennerix.newidea.component.schedule.AbstractCronXxlJob;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 定期删除临时邀请关系数据
 */
@Component
public class DelTempInviteTask extends AbstractCronXxlJob {
    private static final Logger log =  LoggerFactory.getLogger(DelTempInviteTask.class);
    @Autowired
    UserBizConfigProperties userBizConfigProperties;
    @Autowired
    UserEggInviteService userEggInviteService;


    @Override
    public String cron() {
        //每天零晨零点执行
        return "0 0 0 * * ?";
    }

    @Override
    protected void executeLogic() {
        //清理数据
        Date clearDate=DateUtils.addDays(new Date() , userBizConfigProperties.getDelTempInviteDayNum()* -1);
        // The configured day count is negated so that addDays moves backward. With a setting of 7
        // and a run at midnight, the cutoff passed on is exactly seven days before that midnight;
        // a setting of 0 passes the current time.
        userEggInviteService.delInviteBindByDate(clearDate);
    }

    @Override
    public String jobDesc() {
        return "每天凌晨定时清理临时邀请关系";
    }

    @Override
    public String author() {
        return "devuser";
    }
}

/*
 * Checks that user action events leave the application. For each action type, the test binds a
 * temporary RabbitMQ queue to that action's topic exchange, publishes the event on the component
 * bus, and reads the JSON body that arrives. A second test calls the stream subscriber directly
 * and uses recorded Spring application events to see that only the location action is republished
 * locally.
 */
package com.zennerix.egg.user;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.AnonymousQueue;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.event.ApplicationEvents;
import org.springframework.test.context.event.RecordApplicationEvents;

import com.zennerix.component.bus.config.ComponentEventBus;
import com.zennerix.egg.user.event.ActiveActionEvent;
import com.zennerix.egg.user.event.AttributeActionEvent;
import com.zennerix.egg.user.event.LocationActionEvent;
import com.zennerix.egg.user.event.LogoutActionEvent;
import com.zennerix.egg.user.event.RedundancyActionEvent;
import com.zennerix.egg.user.event.UserActionEvent;
import com.zennerix.egg.user.event.subscribe.UserActionStreamSubscriber;

/** User-action fan-out: the component event bus to the stream outputs over RabbitMQ. */
@SpringBootTest(properties = {"dubbo.protocol.port=20991", "dubbo.application.qos-enable=false"})
@RecordApplicationEvents
class UserActionStreamTest {

    @Autowired
    private AmqpAdmin amqpAdmin;

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Autowired
    private UserActionStreamSubscriber userActionStreamSubscriber;

    @Autowired
    private ApplicationEvents applicationEvents;

    // The clock-based id marks this run's messages, so the body check cannot match a message from
    // another run.
    private final long userId = System.nanoTime();

    @Test
    void eachActionPublishedOnTheBusReachesItsOwnDestination() {
        // Map iteration order is not fixed, which is fine because each exchange gets its own queue
        // and check.
        Map<String, UserActionEvent> events = Map.of(
                "egg-user-location-action", withUser(new LocationActionEvent()),
                "egg-user-attribute-action", withUser(AttributeActionEvent.of().setSex(2)),
                "egg-user-redundancy-action", withUser(new RedundancyActionEvent()),
                "egg-user-active-action", withUser(new ActiveActionEvent()),
                "egg-user-logout-action", withUser(new LogoutActionEvent()));
        events.forEach((destination, event) -> {
            // The queue is declared and bound before publishing, because RabbitMQ drops messages
            // sent to an exchange that has no bound queue. The "#" key matches every routing key.
            Queue queue = new AnonymousQueue();
            amqpAdmin.declareQueue(queue);
            amqpAdmin.declareBinding(BindingBuilder.bind(queue).to(new TopicExchange(destination)).with("#"));

            ComponentEventBus.publishEvent(event);

            // receive waits up to 10 seconds and returns null if nothing arrives, which the next
            // assertion reports by destination name.
            Message message = rabbitTemplate.receive(queue.getName(), 10_000);
            assertThat(message).as(destination).isNotNull();
            assertThat(new String(message.getBody(), StandardCharsets.UTF_8))
                    .contains("\"action\":\"" + event.getAction() + "\"", "\"userId\":" + userId);
            // Deleting the queue afterwards keeps one destination's leftovers out of the next
            // check.
            amqpAdmin.deleteQueue(queue.getName());
        });
    }

    @Test
    void onlyALocationActionAlsoGoesOutAsASpringEvent() {
        LocationActionEvent location = withUser(new LocationActionEvent());
        ActiveActionEvent active = withUser(new ActiveActionEvent());

        // Calling consume directly skips RabbitMQ. Only the application events this test records
        // are checked.
        userActionStreamSubscriber.consume(location);
        userActionStreamSubscriber.consume(active);

        // containsExactly shows that the active action publishes nothing locally.
        assertThat(applicationEvents.stream(UserActionEvent.class)).containsExactly(location);
    }

    private <E extends UserActionEvent> E withUser(E event) {
        event.setUserId(userId);
        return event;
    }
}

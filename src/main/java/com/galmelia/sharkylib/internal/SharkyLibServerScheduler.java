/*
 * Runs actions after a delay in server ticks. schedule may be called from any thread and only
 * appends to a concurrent queue; tick moves those entries into a queue ordered by target tick and
 * runs each task whose target has been reached.
 */
package com.galmelia.sharkylib.internal;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.logging.log4j.Logger;

public final class SharkyLibServerScheduler {
    private final ConcurrentLinkedQueue<PendingTask> pendingTasks = new ConcurrentLinkedQueue<>();
    private final PriorityQueue<ScheduledTask> scheduledTasks = new PriorityQueue<>(
            Comparator.comparingInt(ScheduledTask::tick));
    private final Logger logger;

    public SharkyLibServerScheduler(Logger logger) {
        this.logger = logger;
    }

    public void schedule(int delayTicks, Runnable action) {
        if (action == null) {
            throw new IllegalArgumentException("Scheduled action must not be null");
        }
        // The delay stays relative until tick next drains this queue.
        pendingTasks.add(new PendingTask(Math.max(0, delayTicks), action));
    }

    /**
     * Example: delay 3 picked up at tick 100 targets 103 and runs on the first call with
     * currentTick 103 or more; delay 0 runs in the very call that picks it up.
     */
    public void tick(int currentTick) {
        // Move newly queued tasks onto the tick-ordered queue, relative to the current tick
        PendingTask pending;
        while ((pending = pendingTasks.poll()) != null) {
            scheduledTasks.add(new ScheduledTask(currentTick + pending.delayTicks(), pending.action()));
        }

        // Tasks scheduled by a running action land in pendingTasks and wait for the next call.
        while (!scheduledTasks.isEmpty() && currentTick >= scheduledTasks.peek().tick()) {
            ScheduledTask scheduled = scheduledTasks.poll();
            try {
                scheduled.action().run();
            } catch (RuntimeException exception) {
                logger.error("Scheduled Sharky Lib action failed", exception);
            }
        }
    }

    private record PendingTask(int delayTicks, Runnable action) {
    }

    private record ScheduledTask(int tick, Runnable action) {
    }
}

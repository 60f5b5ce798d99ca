/*
 * Stores analytics events and uploads them in batches through EventRequest, doing the work on
 * AnalyticsScheduler. track posts each event to the scheduler, where processEvent saves it and
 * sends stored events once the configured batch size is reached. An event that cannot be saved is
 * sent alone. Each send, and each flush that finds too few events, schedules flushTask after the
 * configured interval, and that task flushes with threshold zero. EventStoreCallback then removes
 * sent events from storage on success or restores them on failure.
 */
package io.bidmachine.analytics.tracker;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.AnalyticsScheduler;
import io.bidmachine.analytics.Utils;
import io.bidmachine.analytics.entity.Event;
import io.bidmachine.analytics.entity.EventEntity;
import io.bidmachine.analytics.tracker.network.EventRequest;
import io.bidmachine.analytics.tracker.network.FailureListener;
import io.bidmachine.analytics.tracker.network.NetworkRequest;
import io.bidmachine.analytics.tracker.network.SuccessListener;
import io.bidmachine.analytics.tracker.storage.EventStorage;

import java.util.ArrayList;
import java.util.List;

public class EventTracker {

    private static final int MIN_THRESHOLD = 0;

    @NonNull
    public final AnalyticsConfig config;
    @NonNull
    public final EventStorage storage;
    @NonNull
    public final EventStoreCallback callback;
    @NonNull
    public final Runnable flushTask;

    public EventTracker(@NonNull AnalyticsConfig config, @NonNull EventStorage storage) {
        this.config = config;
        this.storage = storage;
        this.callback = new EventStoreCallback(storage);
        // One Runnable is kept, so every scheduleFlush hands the scheduler the same task.
        this.flushTask = () -> flushAll();
        // A first flush at construction sends whatever storage already holds.
        AnalyticsScheduler.execute(this::flushAll);
    }

    private void flushAll() {
        flushIfAtLeast(MIN_THRESHOLD);
    }

    @WorkerThread
    public final void flushIfAtLeast(int threshold) {
        try {
            // At most getEventBatchMaxSize records are loaded, so storedCount never exceeds that
            // cap, and an empty load never sends. With batch size 5 and 3 records stored,
            // processEvent sends nothing and schedules a flush. The scheduled flushAll then uses
            // threshold 0 and sends those 3.
            List<EventEntity> records = storage.load(config.getEventBatchMaxSize());

            int storedCount = records.size();
            if (storedCount > 0 && storedCount >= threshold) {
                sendBatches(records);
                return;
            } else {
                scheduleFlush();
            }
        } catch (Throwable ignore) {
        }
    }

    @WorkerThread
    public final void handleEvent(@NonNull EventEntity entity) {
        List<EventEntity> storedEntries = new ArrayList<>();
        storedEntries.add(entity);
        sendBatches(storedEntries);
    }

    @WorkerThread
    public final void sendBatches(@NonNull List<EventEntity> entries) {
        // Each chunk is marked as sending before its request goes out. The callback later removes
        // or restores exactly the events that request carried.
        List<List<EventEntity>> partition = Utils.split(entries, config.getEventBatchMaxSize());
        for (List<EventEntity> batch : partition) {
            storage.markSending(batch);
            new EventRequest(config.getRequestUrl(), batch)
                    .setSuccessListener(callback)
                    .setFailureListener(callback)
                    .sendAsync();
        }
        // Rescheduling after every send keeps the periodic flush running.
        scheduleFlush();
    }

    public final void scheduleFlush() {
        AnalyticsScheduler.schedule(flushTask, config.getIntervalMs());
    }

    private void enqueueEvent(@NonNull Event event) {
        processEvent(event);
    }

    public void track(@NonNull Event event) {
        AnalyticsScheduler.execute(() -> enqueueEvent(event));
    }

    @WorkerThread
    public final boolean saveRecord(@NonNull EventEntity entity) {
        return storage.save(entity);
    }

    @WorkerThread
    public final void flushStored() {
        try {
            // Unlike flushIfAtLeast, this loads every stored record; sendBatches then splits them
            // by the max batch size.
            List<EventEntity> records = storage.loadAll();
            sendBatches(records);
        } catch (Throwable ignore) {
        }
    }

    // A stored event is sent once enough events are collected; one that could not be stored is sent at once
    @WorkerThread
    public final synchronized void processEvent(@NonNull Event event) {
        try {
            EventEntity entity = new EventEntity(config.getContext(), event);
            if (saveRecord(entity)) {
                flushIfAtLeast(config.getEventBatchSize());
            } else {
                handleEvent(entity);
            }
        } catch (Throwable ignore) {
        }
    }

    public static final class EventStoreCallback implements SuccessListener, FailureListener {

        @NonNull
        public final EventStorage storage;

        private EventStoreCallback(@NonNull EventStorage storage) {
            this.storage = storage;
        }

        @Override
        public void onSuccess(@NonNull NetworkRequest networkRequest) {
            // The cast holds because sendBatches attaches this callback only to EventRequest
            // instances. Removal and restore are posted back to AnalyticsScheduler, so storage is
            // not touched on the network thread.
            handleSuccess((EventRequest) networkRequest);
        }

        @Override
        public void onFailure(@NonNull NetworkRequest networkRequest) {
            handleFailure((EventRequest) networkRequest);
        }

        private void restoreFailed(EventRequest request) {
            try {
                storage.restore(request.getEvents());
            } catch (Throwable ignore) {
            }
        }

        private void removeSent(EventRequest request) {
            try {
                storage.remove(request.getEvents());
            } catch (Throwable ignore) {
            }
        }

        public void handleSuccess(@NonNull EventRequest request) {
            AnalyticsScheduler.execute(() -> removeSent(request));
        }

        public void handleFailure(@NonNull EventRequest request) {
            AnalyticsScheduler.execute(() -> restoreFailed(request));
        }
    }

}

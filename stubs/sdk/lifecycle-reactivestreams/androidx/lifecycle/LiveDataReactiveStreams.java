// Stand-in for androidx.lifecycle:lifecycle-reactivestreams, which no registry here serves at the lifecycle
// version in use. It holds the one member the app calls, fromPublisher: a LiveData that follows a Reactive
// Streams Publisher while it has active observers.
package androidx.lifecycle;

import androidx.arch.core.executor.ArchTaskExecutor;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LiveDataReactiveStreams {
    private LiveDataReactiveStreams() {
    }

    public static <T> LiveData<T> fromPublisher(Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher);
    }

    private static final class PublisherLiveData<T> extends LiveData<T> {
        private final Publisher<T> publisher;
        private final AtomicReference<PublisherSubscriber> current = new AtomicReference<>();

        PublisherLiveData(Publisher<T> publisher) {
            this.publisher = publisher;
        }

        // Subscribes when the first observer becomes active, and cancels when the last one goes.
        @Override
        protected void onActive() {
            PublisherSubscriber subscriber = new PublisherSubscriber();
            current.set(subscriber);
            publisher.subscribe(subscriber);
        }

        @Override
        protected void onInactive() {
            PublisherSubscriber subscriber = current.getAndSet(null);
            if (subscriber != null) {
                subscriber.cancel();
            }
        }

        private final class PublisherSubscriber implements Subscriber<T> {
            private final AtomicReference<Subscription> subscription = new AtomicReference<>();
            private volatile boolean cancelled;

            @Override
            public void onSubscribe(Subscription s) {
                if (cancelled || !subscription.compareAndSet(null, s)) {
                    s.cancel();
                } else {
                    s.request(Long.MAX_VALUE);
                }
            }

            @Override
            public void onNext(T item) {
                postValue(item);
            }

            // A LiveData has no error channel: the error is thrown on the main thread.
            @Override
            public void onError(Throwable error) {
                current.compareAndSet(this, null);
                ArchTaskExecutor.getInstance().executeOnMainThread(() -> {
                    throw new RuntimeException("Publisher behind a LiveData failed", error);
                });
            }

            @Override
            public void onComplete() {
                current.compareAndSet(this, null);
            }

            void cancel() {
                cancelled = true;
                Subscription s = subscription.get();
                if (s != null) {
                    s.cancel();
                }
            }
        }
    }
}

/*
 * Posts events to every current subscriber of one serialized PublishSubject, so posts may come
 * from several threads and a subscriber sees only events posted after it subscribes. postSticky
 * also stores the event under its exact class, replacing any earlier one of that class, so late
 * readers can fetch it. Lookups for an absent class return null, and the map is guarded by its own
 * lock.
 */
package com.quanenia.studentloanfamilyinfo.utils.rxbus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. A sticky event is also kept, by its class, until it is removed.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    private final Map<Class<?>, Object> mStickyEvents = new HashMap<>();

    public static RxBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public void postSticky(Object event) {
        synchronized (mStickyEvents) {
            mStickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    public <T> T getStickyEvent(Class<T> eventType) {
        synchronized (mStickyEvents) {
            return eventType.cast(mStickyEvents.get(eventType));
        }
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        synchronized (mStickyEvents) {
            return eventType.cast(mStickyEvents.remove(eventType));
        }
    }

    public Observable<Object> toObservable() {
        return mBus;
    }
}

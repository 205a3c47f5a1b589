/*
 * Abstract Dagger module that keeps the request listener and fragment passed to its constructor
 * and hands both out unchanged through two @Provides methods. Subclasses fix T. The factories in
 * this package reject null, so both constructor arguments must be non-null whenever they are
 * requested.
 */
package com.quanenia.studentloanfamilyinfo.dagger.modules;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the request listener and the owning fragment.
 *
 * @param <T> some entity
 */
@Module
public abstract class AbstractApiModule<T> {
    protected HttpBaseListener<T> baseListener;
    protected BaseFragmentF baseFragmentF;

    public AbstractApiModule(HttpBaseListener<T> listener, BaseFragmentForApp baseFragmentF) {
        baseListener = listener;
        this.baseFragmentF = baseFragmentF;
    }

    @Provides
    public HttpBaseListener provideListener() {
        return baseListener;
    }

    @Provides
    public BaseFragmentF provideFragment() {
        return baseFragmentF;
    }

}

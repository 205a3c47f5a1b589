/*
 * Dagger factory that hands out the MeContract.View held by a MeFragmentModule and stops a null
 * value from entering the graph. Each get() calls the module again, which returns the same stored
 * view.
 */
package com.quanenia.studentloanfamilyinfo.me.module;

import com.quanenia.studentloanfamilyinfo.me.MeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeFragmentModule_ProvideMeContractViewFactory implements Factory<MeContract.View>
    {
        private final MeFragmentModule module;

        public MeFragmentModule_ProvideMeContractViewFactory(MeFragmentModule module)
        {
            // This check only runs with Java assertions enabled, so it can't be relied on to catch
            // a null module.
            assert module != null;
            this.module = module;
        }

        @Override
        public MeContract.View get()
        {
            // If the module was built with a null view, this throws NullPointerException with the
            // message below.
            return Preconditions.checkNotNull(module.provideMeContractView(), "Cannot return null from a non-@Nullable @Provides method");
        }

        public static Factory<MeContract.View> create(MeFragmentModule module)
        {
            return new MeFragmentModule_ProvideMeContractViewFactory(module);
        }
    }

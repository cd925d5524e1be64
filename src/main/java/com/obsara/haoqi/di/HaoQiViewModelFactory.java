/*
 * Maps each view model class to a Provider and builds a new instance from that Provider on each
 * create call.
 */
package com.obsara.haoqi.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * The app-wide ViewModelProvider.Factory: creates each view model through its *ViewModelFactory / *_Factory.
 */
public final class HaoQiViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> creators;

    public HaoQiViewModelFactory(Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The lookup uses the exact class, so a subclass or any class missing from the map ends in
        // IllegalArgumentException, with no fallback.
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // The cast is unchecked; it holds as long as each Provider yields the class it is keyed
        // by.
        return (T) creator.get();
    }
}

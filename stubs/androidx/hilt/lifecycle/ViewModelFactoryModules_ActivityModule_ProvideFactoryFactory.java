// Stand-in for androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory
// (androidx.hilt 1.0.0-alpha, which no registry here serves): an activity's default ViewModel factory.
// As the real one, it makes a ViewModel with the assisted factory the map holds under its class name,
// and any other one as the plain AndroidX factory would.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory {

    private ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory() {
    }

    public static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        Bundle defaultArgs = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        return new AbstractSavedStateViewModelFactory((SavedStateRegistryOwner) activity, defaultArgs) {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
                Provider<ViewModelAssistedFactory<? extends ViewModel>> factoryProvider = viewModelFactories.get(modelClass.getName());
                if (factoryProvider == null) {
                    // Unlike Hilt's factory, whose fallback is a SavedStateViewModelFactory, this
                    // one cannot fill a SavedStateHandle constructor parameter.
                    return ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(modelClass);
                }
                return (T) factoryProvider.get().create(handle);
            }
        };
    }
}

// Stand-in for androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory
// (androidx.hilt 1.0.0-alpha, which no registry here serves): a fragment's default ViewModel factory.
// As the real one, it makes a ViewModel with the assisted factory the map holds under its class name,
// and any other one as the plain AndroidX factory would.
package androidx.hilt.lifecycle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory {

    private ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory() {
    }

    public static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        return new AbstractSavedStateViewModelFactory(fragment, fragment.getArguments()) {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
                Provider<ViewModelAssistedFactory<? extends ViewModel>> factoryProvider = viewModelFactories.get(modelClass.getName());
                if (factoryProvider == null) {
                    // Hilt's fallback is a SavedStateViewModelFactory, but this one cannot fill a
                    // SavedStateHandle constructor parameter.
                    return ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(modelClass);
                }
                return (T) factoryProvider.get().create(handle);
            }
        };
    }
}

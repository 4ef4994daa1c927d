// Stand-in for androidx.hilt.lifecycle.ViewModelAssistedFactory (androidx.hilt 1.0.0-alpha, which no
// registry here serves): makes one kind of ViewModel.
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {

    @NonNull
    T create(@NonNull SavedStateHandle handle);
}

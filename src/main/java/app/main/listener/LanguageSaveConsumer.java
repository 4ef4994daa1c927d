/*
 * Passes a fetched language string to the view model's saveLanguage. It then succeeds the emitter
 * with the value saveLanguage returns, not the string it received.
 */
package app.main.listener;

import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.ui.main.MainViewModel;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

public final class LanguageSaveConsumer<T> implements Consumer<String> {
    public final MainViewModel viewModel;

    public final SingleEmitter<String> emitter;

    @Override
    public void accept(String res){
        // This Kotlin check throws if res is null, so a null never reaches saveLanguage.
        Intrinsics.checkNotNullExpressionValue(res, "res");
        String language = viewModel.saveLanguage(res);
        emitter.onSuccess(language);
    }

    public LanguageSaveConsumer(MainViewModel viewModel, SingleEmitter<String> emitter) {
        this.viewModel = viewModel;
        this.emitter = emitter;
    }
}

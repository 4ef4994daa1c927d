package app.main.listener;

import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.ui.main.MainViewModel$LanguageSource$Loader;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

/**
 * Saves the fetched language and emits the value that saveLanguage returns, which may differ from
 * the input.
 */
public final class LanguageSaveConsumer<T> implements Consumer<String> {
    public final MainViewModel$LanguageSource$Loader parent;

    @Override
    public void accept(String res){
        SingleEmitter emitter = parent.val$g;
        Intrinsics.checkNotNullExpressionValue(res, "res");
        String language = parent.this$1.this$0.saveLanguage(res);
        emitter.onSuccess(language);
    }

    public LanguageSaveConsumer(MainViewModel$LanguageSource$Loader parent) {
        this.parent = parent;
    }
}

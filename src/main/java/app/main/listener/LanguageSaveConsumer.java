package app.main.listener;

import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.ui.main.MainViewModel$LanguageSource$Loader;

import j.a.s;
import j.a.z.c_2;

/**
 * Saves the fetched language and emits the value that saveLanguage returns, which may differ from
 * the input.
 */
public final class LanguageSaveConsumer<T> implements c_2<String> {
    public final MainViewModel$LanguageSource$Loader parent;

    @Override
    public void accept(String res){
        s emitter = parent.val$g;
        Intrinsics.checkNotNullExpressionValue(res, "res");
        String language = parent.this$1.this$0.saveLanguage(res);
        ((j.a.a0.e.f.a.a_2)emitter).b(language);
    }

    public LanguageSaveConsumer(MainViewModel$LanguageSource$Loader parent) {
        this.parent = parent;
    }
}

/*
 * Error handler for a Single that resolves a language. Whatever the error, it succeeds the emitter
 * with a language instead of failing. It lowercases the device locale's language code and scans
 * RemoteConfig.supportedLanguages in order for the first entry beginning with it. Failing that, it
 * uses RemoteConfig.defaultLanguage.
 */
package app.main.listener;

import app.config.RemoteConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.hd.video.wallpaper.ui.main.MainViewModel;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.Locale;

public final class LanguageFallbackErrorConsumer<T> implements Consumer<Throwable> {
    public final MainViewModel viewModel;

    public final SingleEmitter<String> emitter;

    // Emits the first supported language starting with the device language, else the default language
    @Override
    public void accept(Throwable e){
        String deviceLanguage = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(Locale.ENGLISH, "Locale.ENGLISH");
        // Locale.ENGLISH keeps the lowercasing free of the device locale's own case rules.
        String currentLanguage = deviceLanguage.toLowerCase(Locale.ENGLISH);
        Intrinsics.checkNotNullExpressionValue(currentLanguage, "(this as java.lang.String).toLowerCase(locale)");
        Iterator<String> iterator = RemoteConfig.supportedLanguages.iterator();

        String match;
        while(true) {
            if(iterator.hasNext()) {
                String language = iterator.next();
                // The prefix test is case-sensitive, so only entries starting with the lowercase
                // code match. Example: with code "pt" and entries [en, pt_BR, pt_PT], "pt_BR" wins
                // because it comes first.
                if(!StringsKt.startsWith(language, currentLanguage, false)) {
                    continue;
                }

                match = language;
                break;
            }

            match = null;
            break;
        }

        String result;
        if(match != null) {
            // The entry as it stands, "lang_COUNTRY" such as "pt_BR", the form updateLocale takes.
            result = match;
        } else {
            result = RemoteConfig.defaultLanguage;
        }

        emitter.onSuccess(result);
    }

    public LanguageFallbackErrorConsumer(MainViewModel viewModel, SingleEmitter<String> emitter) {
        this.viewModel = viewModel;
        this.emitter = emitter;
    }
}

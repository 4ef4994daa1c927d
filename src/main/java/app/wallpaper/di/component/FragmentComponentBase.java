/*
 * Lets each screen get its fields injected through a callback typed by its own class: the listener
 * and component interfaces it implements declare the callbacks, and every callback body is a
 * single call to the abstract inject overload for that screen. Java picks the overload from the
 * argument's static type, so the declared parameter type of each callback decides which inject
 * runs. Seventeen overloads exist and sixteen callbacks forward to them; AppSuggestionFragment has
 * an overload but no callback here.
 */
package app.wallpaper.di.component;

import app.collection.callback.CollectionFragmentListener;
import app.config.callback.ConfigFragmentListener;
import app.detail.pager.FragmentCallback;
import app.dialog.listener.ConfirmDialogListener;
import app.dialog.listener.RatingDialogListener;
import app.dialog.listener.TutorialDialogListener;
import app.editor.listener.EditorListener;
import app.home.listener.HomeListener;
import app.list.listener.ListWallpaperListener;
import app.main.fragment.listener.MainFragmentListener;
import app.video.wallpaper.core.ui.search.SearchFragmentComponent;
import app.video.wallpaper.core.ui.settings.SettingsFragmentComponent;
import app.video.wallpaper.core.ui.splash.SplashFragmentComponent;

import com.hd.video.wallpaper.ui.appsuggestion.AppSuggestionFragment;
import com.hd.video.wallpaper.ui.collection.CollectionFragment;
import com.hd.video.wallpaper.ui.config.ConfigFragment;
import com.hd.video.wallpaper.ui.details.DetailFragment;
import com.hd.video.wallpaper.ui.dialog.ConfirmDialogFragment;
import com.hd.video.wallpaper.ui.dialog.RatingDialog;
import com.hd.video.wallpaper.ui.dialog.TutorialDialog;
import com.hd.video.wallpaper.ui.editor.EditorFragment;
import com.hd.video.wallpaper.ui.home.HomeFragment;
import com.hd.video.wallpaper.ui.list.ListWallpaperFragment;
import com.hd.video.wallpaper.ui.main.fragment.MainFragment;
import com.hd.video.wallpaper.ui.personalization.PersonalizationFragment;
import com.hd.video.wallpaper.ui.personalization.PersonalizationFragmentSubcomponent;
import com.hd.video.wallpaper.ui.playlist.PlaylistFragment;
import com.hd.video.wallpaper.ui.playlist.PlaylistFragmentSubcomponent;
import com.hd.video.wallpaper.ui.request.RequestFragment;
import com.hd.video.wallpaper.ui.request.RequestFragmentSubcomponent;
import com.hd.video.wallpaper.ui.search.SearchFragment;
import com.hd.video.wallpaper.ui.settings.SettingsFragment;
import com.hd.video.wallpaper.ui.splash.SplashFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The per-fragment component: the fragment's view model factories and the injection of each
 * screen, reached through the interface its Hilt_ superclass casts the component to.
 */
public abstract class FragmentComponentBase implements FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
        HomeListener, EditorListener, ListWallpaperListener, MainFragmentListener, CollectionFragmentListener,
        RatingDialogListener, ConfirmDialogListener, TutorialDialogListener, ConfigFragmentListener, FragmentCallback,
        SplashFragmentComponent, SearchFragmentComponent, SettingsFragmentComponent,
        PersonalizationFragmentSubcomponent, PlaylistFragmentSubcomponent, RequestFragmentSubcomponent {

    /**
     * Adding a screen needs an overload here and, when it reports through one of the interfaces,
     * an override below that forwards to it.
     */
    public abstract void inject(CollectionFragment fragment);

    public abstract void inject(HomeFragment fragment);

    public abstract void inject(EditorFragment fragment);

    public abstract void inject(SearchFragment fragment);

    public abstract void inject(ListWallpaperFragment fragment);

    public abstract void inject(SplashFragment fragment);

    public abstract void inject(PlaylistFragment fragment);

    public abstract void inject(PersonalizationFragment fragment);

    public abstract void inject(DetailFragment fragment);

    /**
     * Nothing in this class calls this overload, so AppSuggestionFragment is injected only where
     * some caller invokes it directly.
     */
    public abstract void inject(AppSuggestionFragment fragment);

    public abstract void inject(MainFragment fragment);

    /**
     * Dialogs share this overload set; only the parameter type separates a dialog's injection from
     * a fragment's.
     */
    public abstract void inject(ConfirmDialogFragment dialog);

    public abstract void inject(SettingsFragment settingsFragment);

    public abstract void inject(RequestFragment requestFragment);

    public abstract void inject(TutorialDialog tutorialDialog);

    public abstract void inject(RatingDialog ratingDialog);

    public abstract void inject(ConfigFragment configFragment);

    @Override
    public void onHomeReady(HomeFragment fragment) {
        // Resolves to inject(HomeFragment) because the parameter is declared as HomeFragment; a
        // callback declared with a wider type would pick another overload or fail to compile.
        inject(fragment);
    }

    @Override
    public void onEditorReady(EditorFragment fragment) {
        inject(fragment);
    }

    @Override
    public void onFragmentReady(ListWallpaperFragment fragment) {
        inject(fragment);
    }

    @Override
    public void onMainFragmentReady(MainFragment fragment) {
        inject(fragment);
    }

    @Override
    public void onCollectionAttached(CollectionFragment fragment) {
        // Nothing here tracks earlier calls, so a repeated callback injects the same instance
        // again.
        inject(fragment);
    }

    @Override
    public void onRate(RatingDialog dialog) {
        // Despite its name, onRate does nothing here beyond injection, and the same holds for
        // onConfirm and onTutorialDone.
        inject(dialog);
    }

    @Override
    public void onConfirm(ConfirmDialogFragment dialog) {
        inject(dialog);
    }

    @Override
    public void onTutorialDone(TutorialDialog dialog) {
        inject(dialog);
    }

    @Override
    public void onConfigAttached(ConfigFragment fragment) {
        inject(fragment);
    }

    @Override
    public void onDetailAttached(DetailFragment fragment) {
        // Within this class, this is the only path to inject(DetailFragment).
        inject(fragment);
    }

    @Override
    public void injectSplashFragment(SplashFragment fragment) {
        // injectSplashFragment, injectSearchFragment and injectSettingsFragment implement the
        // one-method component interfaces from the core ui packages and forward to the same
        // overloads.
        inject(fragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment fragment) {
        inject(fragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment fragment) {
        inject(fragment);
    }

    @Override
    public void injectPersonalizationFragment(PersonalizationFragment fragment) {
        // Declared by one of the implemented subcomponent interfaces; like every callback here it
        // only forwards to inject.
        inject(fragment);
    }

    @Override
    public void injectPlaylistFragment(PlaylistFragment fragment) {
        inject(fragment);
    }

    @Override
    public void injectRequestFragment(RequestFragment fragment) {
        inject(fragment);
    }
}

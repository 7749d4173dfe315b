/*
 * Runs one of two actions chosen by classId. With 0 it tells the view of the GuestKeyPresenter$2's
 * presenter to show the activate-key state. With any other value it loads emoji font metadata for
 * a FontRequestMetadataLoader: it fetches the font info, builds a Typeface and a MetadataRepo from
 * the mapped file, and hands the repo to the loader's callback or the exception to onFailed,
 * cleaning up either way. The callback is only read while holding the loader's lock.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataListReader;
import androidx.emoji2.text.MetadataRepo;

import java.nio.ByteBuffer;

public final /* synthetic */ class GuestKeyPresenter$2$$ExternalSyntheticLambda1 implements Runnable {
    public final int classId;
    /**
     * Cast in run to the type that matches classId; a mismatch throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (classId) {
            case 0:
                ((GuestKeyPresenter$2) target).presenter.getView().showActivateKey();
                return;
            default: {
                FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader = (FontRequestEmojiCompatConfig.FontRequestMetadataLoader) target;
                synchronized (loader.mLock) {
                    // With no callback there is no one to report to, so nothing is fetched.
                    if (loader.mCallback == null) {
                        return;
                    }
                }
                try {
                    FontsContractCompat.FontInfo info = loader.retrieveFontInfo();
                    int resultCode = info.mResultCode;
                    if (resultCode == 2) {
                        // only acquires and releases the lock
                        synchronized (loader.mLock) {
                        }
                    }
                    // Any non-zero code, including 2, becomes an exception, so it reaches onFailed
                    // rather than onLoaded.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo repo;
                    try {
                        // Each trace section is closed in a finally, so begin and end stay paired
                        // even when reading the font throws.
                        TraceCompat.Api18Impl.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.mContext;
                        FontsContractCompat.FontInfo[] infos = {info};
                        Typeface typeface = TypefaceCompat.sTypefaceCompatImpl.createFromFontInfo(context, infos, 0);
                        ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.mContext, info.mUri);
                        // A file that cannot be mapped or a font that cannot be built counts as a
                        // failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            TraceCompat.Api18Impl.beginSection("EmojiCompat.MetadataRepo.create");
                            repo = new MetadataRepo(typeface, MetadataListReader.read(buffer));
                        } finally {
                            TraceCompat.Api18Impl.endSection();
                        }
                    } finally {
                        TraceCompat.Api18Impl.endSection();
                    }
                    synchronized (loader.mLock) {
                        // Read again under the lock; if it is null by now, the repo is dropped.
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
                        if (callback != null) {
                            callback.onLoaded(repo);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable e) {
                    synchronized (loader.mLock) {
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            }
        }
    }

    /**
     * The argument order is target first, then classId.
     */
    public GuestKeyPresenter$2$$ExternalSyntheticLambda1(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}

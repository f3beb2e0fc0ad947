/*
 * Declares a Binder-style interface for an ad's content. It exposes text assets, images, icon,
 * star rating, store, price, media content, video controller and wrapped objects, along with
 * lifecycle calls (resume, pause, destroy) and the recording of events, clicks and impressions.
 * Listeners, callbacks and requests are attached through setters.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AdContentBinder extends IInterface {
    void sendAdEvent(Bundle bundle);

    void setAdListener(AdListenerBinder listener);

    void recordImpression(Bundle bundle);

    void setAdRequest(AdRequestBinder request);

    boolean isLoaded();

    void resume();

    MediaContentBinder getMediaContent();

    void setAdCallback(AdCallbackBinder callback);

    String getHeadline();

    ImageBinder getImage();

    String getBody();

    String getCallToAction();

    void destroy();

    String getAdvertiser();

    void pause();

    WrappedObject getWrappedView();

    /**
     * Returns a raw List, so the interface does not fix the element type.
     */
    List getImages();

    Bundle getExtras();

    VideoControllerBinder getVideoController();

    List getAssetNames();

    double getStarRating();

    AdIconBinder getAdIcon();

    String getStore();

    void recordClick();

    WrappedObject getAdWrapper();

    String getPrice();

    String getMediationAdapterClassName();

    boolean performClick(Bundle bundle);

    boolean isVideoReady();
}

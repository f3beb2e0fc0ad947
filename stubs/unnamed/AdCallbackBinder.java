// Stand-in: an ad service's binder type, named by AdContentBinder's signatures; the ad service is not rebuilt.
package unnamed;

import android.os.IInterface;

public interface AdCallbackBinder extends IInterface {
}

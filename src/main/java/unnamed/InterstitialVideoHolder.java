package unnamed;

import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

public class InterstitialVideoHolder {
    public MTGInterstitialVideoHandler handler;


    public InterstitialVideoHolder(MTGInterstitialVideoHandler handler) {
        this.handler=handler;
    }

    public boolean showIfReady() {
        if (this.handler!= null) {
            this.handler.show();
            return  true;
        } else {
            return  false;
        }
    }
}

// Stand-in for the AppBrain SDK's ad places (an ad service, not rebuilt here).
package com.appbrain;

public enum AdId {
    DEFAULT, EXIT
}

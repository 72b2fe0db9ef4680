// The app keeps its ad key in R.string.aid in a hidden form. This source holds only a placeholder
// key and no decoder: decode hands the stored text on unchanged.
package com.caldador.common.key;

import java.io.IOException;

public class KeyDecoder {
    /**
     * Returns key as given, null included; this body never throws the declared IOException, but
     * callers must still catch it.
     */
    public static String decode(String key) throws IOException {
        return key;
    }
}

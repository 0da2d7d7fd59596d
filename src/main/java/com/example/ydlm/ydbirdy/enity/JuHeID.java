package com.example.ydlm.ydbirdy.enity;

/**
 * Reply type of IHttpInterface.getJuHe (ID card check). Nothing reads its members, so it holds
 * none; Gson skips the reply's fields.
 */
public class JuHeID {
}

/*
 * Bundles a Context, a database helper and a web-service client built from that same Context; the
 * class keeps them in package-private fields and defines no methods.
 */
package com.gartalor.tracker.rajshreebio.helpers;

import android.content.Context;

import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.service.TRIWebServices;

public class RBSReusable {

    Context myCtx;
    TRIDBHelper mySqliteDB;
    TRIWebServices myWebService;

    public RBSReusable(Context ctx,TRIDBHelper dbLocation){
        this.myCtx = ctx;
        this.mySqliteDB = dbLocation;
        this.myWebService = new TRIWebServices(ctx);
    }
}

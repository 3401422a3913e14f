package com.purpleplayer.iptv.android.models;

import java.io.Serializable;

/** Common supertype of the items the lists show. */
public class BaseModel implements Serializable {
}

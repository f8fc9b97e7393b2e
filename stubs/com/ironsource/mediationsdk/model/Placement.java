// Stand-in for the IronSource mediation SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.ironsource.mediationsdk.model;

/** The placement of a rewarded video or click; the stand-in has only the default one. */
public final class Placement {
}

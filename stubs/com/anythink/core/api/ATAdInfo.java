/* Stand-in for the ad SDK's description of a shown ad; nothing here reads it. */
package com.anythink.core.api;

public class ATAdInfo {
}

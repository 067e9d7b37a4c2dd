/*
 * Stand-in for the host app's ISingletonService: a marker for services of which there is one
 * instance.
 */
package com.autonavi.common;

public interface ISingletonService {
}

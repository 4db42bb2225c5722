/*
 * Empty abstract base type that the ad recycler adapters take as adPool.
 */
package org.greenrobot.qwerty.common.recycler

abstract class BaseAdPool

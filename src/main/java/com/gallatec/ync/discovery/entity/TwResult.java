/*
 * A result type that adds no members to its Result parent.
 */
package com.gallatec.ync.discovery.entity;

import com.gallatec.ync.common.entity.Result;

public class TwResult extends Result {
}

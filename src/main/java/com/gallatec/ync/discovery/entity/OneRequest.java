/*
 * Request type that declares no fields, so each instance carries no data.
 */
package com.gallatec.ync.discovery.entity;

public class OneRequest {
}

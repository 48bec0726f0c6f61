/*
 * An empty model type that declares no fields, methods or behaviour.
 */
package com.telvomex.bodovideo.model;

public class Ad {
}

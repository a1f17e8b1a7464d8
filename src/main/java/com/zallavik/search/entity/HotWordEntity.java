/*
 * Carries no fields or behavior; hot words reach the view as raw strings.
 */
package com.zallavik.search.entity;

public class HotWordEntity {
}

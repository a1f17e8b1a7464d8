package com.zallavik.search.entity;

/**
 * Has no fields or methods, so it carries no data.
 */
public class HotWordEntity {
}

package com.obsara.haoqi.api;

/** TEMPORARY: replaced by the api branch. */
public interface ApiService {
}

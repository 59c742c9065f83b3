package com.models;

/**
 * Element type of GLTDetailsActivity's listModels, which nothing fills or reads yet.
 */
public class DataListModel {
}

package app.model

// The app's models stand in package model; these callers name them in package app.model.
typealias ImageEntry = model.ImageEntry
typealias ImageItem = model.ImageItem
typealias ItemModel = model.ItemModel
typealias NewsItem = model.NewsItem
typealias TrackItem = model.TrackItem

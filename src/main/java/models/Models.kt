package models

// The app's models stand in package model; these callers name them in package models.
typealias ImageItem = model.ImageItem

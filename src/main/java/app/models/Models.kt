package app.models

// The app's models stand in package model; these callers name them in package app.models.
typealias ImageItem = model.ImageItem

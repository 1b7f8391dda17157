package app.pojo

// The app's models stand in package model; these callers name them in package app.pojo.
typealias NewsItem = model.NewsItem

package app.news

// The news item of the lists stands in package model; StateObserver names it app.news.News.
typealias News = model.NewsItem

package data

// The backend requests' observer under another name (see app.news.RequestObserver).
typealias RequestObserver = app.news.RequestObserver

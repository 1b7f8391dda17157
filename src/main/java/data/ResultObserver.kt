package data

// The backend requests' observer under another name (see app.news.RequestObserver).
typealias ResultObserver = app.news.RequestObserver

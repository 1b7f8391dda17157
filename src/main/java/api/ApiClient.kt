package api

// The app's backend client under another name (see app.api.ApiClient).
typealias ApiClient = app.api.ApiClient

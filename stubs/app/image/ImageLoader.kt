// Another name of app.imageloader.ImageLoader (Picasso).
package app.image

typealias ImageLoader = app.imageloader.ImageLoader

// Another name of app.imageloader.ImageLoader (Picasso).
package imaging

typealias ImageLoader = app.imageloader.ImageLoader

// Points the page's window.resizeTo, window.moveTo and screen.width/height at the screen API
// that BrowserView registers as screenApi.
window.resizeTo = function (w, h) { screenApi.resizeTo(w, h); };
window.moveTo = function (x, y) { screenApi.moveTo(x, y); };
Object.defineProperty(screen, 'width', { get: function () { return screenApi.getWidth(); } });
Object.defineProperty(screen, 'height', { get: function () { return screenApi.getHeight(); } });

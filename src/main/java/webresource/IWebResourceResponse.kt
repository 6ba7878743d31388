package webresource

/**
 * A web response returned along an interceptor chain (intercept.Interceptor.Chain).
 */
interface IWebResourceResponse

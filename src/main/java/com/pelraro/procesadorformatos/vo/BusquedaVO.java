/*
 * Holds one search's figures in a serializable bean: a search type, seven Long time values in a
 * Dir group and a Nor group, a match range, loader and server strings, and a user time value.
 * Nothing here computes or checks them; callers set each field and read it back unchanged.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;

/**
 * Se utiliza para realizar getters y setters de consultas.
 * 
 */
public class BusquedaVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so an unset search type reads as 0, whereas the Long time fields read null
	 * until set.
	 */
	private int tipoBusqueda;
	
	private Long tiempoCandidatosDir;
	
	private Long tiempoLlenaColaDir;
	
	private Long tiempoMatchDir;
	
	private Long tiempoParseoNor;
	
	private Long tiempoCandidatosNor;
	
	private Long tiempoLlenaColaNor;
	
	/**
	 * The property name is tiempoMacthNor, as spelled here, so anything that binds by property
	 * name must use that exact spelling.
	 */
	private Long tiempoMacthNor;
	
	private String rangoMatch;
	
	private String loaderProceso;
	
	private String serverProceso;
	
	/**
	 * Also a primitive int that reads 0 when never set, unlike the Long time fields.
	 */
	private int usuarioTiempoBusq;

	public int getTipoBusqueda() {
		return tipoBusqueda;
	}

	public void setTipoBusqueda(int tipoBusqueda) {
		this.tipoBusqueda = tipoBusqueda;
	}

	/**
	 * The Long getters may return null, so unboxing their result into a long without a check
	 * throws NullPointerException.
	 */
	public Long getTiempoCandidatosDir() {
		return tiempoCandidatosDir;
	}

	public void setTiempoCandidatosDir(Long tiempoCandidatosDir) {
		this.tiempoCandidatosDir = tiempoCandidatosDir;
	}

	public Long getTiempoLlenaColaDir() {
		return tiempoLlenaColaDir;
	}

	public void setTiempoLlenaColaDir(Long tiempoLlenaColaDir) {
		this.tiempoLlenaColaDir = tiempoLlenaColaDir;
	}

	public Long getTiempoMatchDir() {
		return tiempoMatchDir;
	}

	public void setTiempoMatchDir(Long tiempoMatchDir) {
		this.tiempoMatchDir = tiempoMatchDir;
	}

	public Long getTiempoParseoNor() {
		return tiempoParseoNor;
	}

	public void setTiempoParseoNor(Long tiempoParseoNor) {
		this.tiempoParseoNor = tiempoParseoNor;
	}

	public Long getTiempoCandidatosNor() {
		return tiempoCandidatosNor;
	}

	public void setTiempoCandidatosNor(Long tiempoCandidatosNor) {
		this.tiempoCandidatosNor = tiempoCandidatosNor;
	}

	public Long getTiempoLlenaColaNor() {
		return tiempoLlenaColaNor;
	}

	public void setTiempoLlenaColaNor(Long tiempoLlenaColaNor) {
		this.tiempoLlenaColaNor = tiempoLlenaColaNor;
	}

	public Long getTiempoMacthNor() {
		return tiempoMacthNor;
	}

	public void setTiempoMacthNor(Long tiempoMacthNor) {
		this.tiempoMacthNor = tiempoMacthNor;
	}

	public String getRangoMatch() {
		return rangoMatch;
	}

	public void setRangoMatch(String rangoMatch) {
		this.rangoMatch = rangoMatch;
	}

	public String getLoaderProceso() {
		return loaderProceso;
	}

	public void setLoaderProceso(String loaderProceso) {
		this.loaderProceso = loaderProceso;
	}

	public String getServerProceso() {
		return serverProceso;
	}

	public void setServerProceso(String serverProceso) {
		this.serverProceso = serverProceso;
	}

	public int getUsuarioTiempoBusq() {
		return usuarioTiempoBusq;
	}

	public void setUsuarioTiempoBusq(int usuarioTiempoBusq) {
		this.usuarioTiempoBusq = usuarioTiempoBusq;
	}
}

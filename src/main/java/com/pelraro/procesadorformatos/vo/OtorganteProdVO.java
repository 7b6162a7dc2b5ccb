/*
 * Serializable bean with two strings and one int, each read and written by a plain accessor pair.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;

public class OtorganteProdVO implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String cveOtorgante;
	private String cveUsuario;
	private int iProdCve;
	
	public String getCveOtorgante()
	{
		return cveOtorgante;
	}
	public void setCveOtorgante(String cveOtorgante)
	{
		this.cveOtorgante = cveOtorgante;
	}
	public String getCveUsuario()
	{
		return cveUsuario;
	}
	public void setCveUsuario(String cveUsuario)
	{
		this.cveUsuario = cveUsuario;
	}
	/**
	 * The accessors keep the i prefix, so the bean property is iProdCve, and it reads 0 when never
	 * set.
	 */
	public int getiProdCve()
	{
		return iProdCve;
	}
	public void setiProdCve(int iProdCve)
	{
		this.iProdCve = iProdCve;
	}
	
}

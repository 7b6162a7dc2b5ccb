/*
 * Carries four strings and four ints as a serializable bean whose accessors read and write one
 * field each, with no validation.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;

public class LaeTcVO implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Accessor names drop the field prefixes, so getErrorCode reads sErrorCode and the bean
	 * properties are errorCode, exclusionCode, tarjeta and so on.
	 */
	private String sErrorCode;
	private String sExclusionCode;
	private String sTarjeta;
	private String sNombre;
	/**
	 * The four int fields default to 0, so a value never set looks the same as an explicit 0.
	 */
	private int iNumero;
	private int iScore;
	private int iMinimo;
	private int iMaximo;
	
	public String getErrorCode()
	{
		return sErrorCode;
	}
	public void setErrorCode(String sErrorCode)
	{
		this.sErrorCode = sErrorCode;
	}
	public String getExclusionCode()
	{
		return sExclusionCode;
	}
	public void setExclusionCode(String sExclusionCode)
	{
		this.sExclusionCode = sExclusionCode;
	}
	public String getTarjeta()
	{
		return sTarjeta;
	}
	public void setTarjeta(String sTarjeta)
	{
		this.sTarjeta = sTarjeta;
	}
	public String getNombre()
	{
		return sNombre;
	}
	public void setNombre(String sNombre)
	{
		this.sNombre = sNombre;
	}
	public int getNumero()
	{
		return iNumero;
	}
	public void setNumero(int iNumero)
	{
		this.iNumero = iNumero;
	}
	public int getScore()
	{
		return iScore;
	}
	public void setScore(int iScore)
	{
		this.iScore = iScore;
	}
	public int getMinimo()
	{
		return iMinimo;
	}
	public void setMinimo(int iMinimo)
	{
		this.iMinimo = iMinimo;
	}
	public int getMaximo()
	{
		return iMaximo;
	}
	public void setMaximo(int iMaximo)
	{
		this.iMaximo = iMaximo;
	}
}

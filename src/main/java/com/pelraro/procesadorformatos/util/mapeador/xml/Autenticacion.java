package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The Class Autenticacion
 * 
 *
 */
@XStreamAlias("Autenticacion")
public class Autenticacion {

	/**
	 * These fields have no alias, so XStream uses each field name as the child element name, and
	 * renaming a field changes the XML. Each field starts as an empty instance.
	 */
	private TarjetaDeCredito TarjetaDeCredito= new TarjetaDeCredito();
	
	private CreditoHipotecario CreditoHipotecario= new CreditoHipotecario();
	
	private CreditoAutomotriz CreditoAutomotriz= new CreditoAutomotriz();

	/**
	 *  Metodo que recorre la instancia principal de los datos XML del O.C descendiendo os niveles y limpiando los nodos y sus atributos
	 *  con valores vacios o nulos realizando recursivamente lo mismo dependiendo de los nodos hijos que tenga el nodo
	 *  que es evaluado.
	 *
	 */
	public void preparaObjetos(){
		// The setters accept null, so each child is checked before cleaning. A null child is
		// skipped, not replaced.
		if(TarjetaDeCredito!= null){
			TarjetaDeCredito.preparaObjetos();
		}
		
		if(CreditoHipotecario!= null){
			CreditoHipotecario.preparaObjetos();
		}
		
		if(CreditoAutomotriz!= null){
			CreditoAutomotriz.preparaObjetos();
		}
		
		
	}
	
	
	
	public TarjetaDeCredito getTarjetaDeCredito() {
		return TarjetaDeCredito;
	}

	public void setTarjetaDeCredito(TarjetaDeCredito tarjetaDeCredito) {
		TarjetaDeCredito = tarjetaDeCredito;
	}

	public CreditoHipotecario getCreditoHipotecario() {
		return CreditoHipotecario;
	}

	public void setCreditoHipotecario(CreditoHipotecario creditoHipotecario) {
		CreditoHipotecario = creditoHipotecario;
	}

	public CreditoAutomotriz getCreditoAutomotriz() {
		return CreditoAutomotriz;
	}

	public void setCreditoAutomotriz(CreditoAutomotriz creditoAutomotriz) {
		CreditoAutomotriz = creditoAutomotriz;
	}
}

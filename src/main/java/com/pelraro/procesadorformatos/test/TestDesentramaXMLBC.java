/*
 * Builds one fixed XML request as a string, hands it to ConvertidorFormatos.desentramaXMLBC and
 * prints a completion line once that call returns. The returned SuperArrayVO is kept in a local
 * but never read, so a run only shows whether parsing finishes or which exception the catch block
 * prints.
 */
package com.pelraro.procesadorformatos.test;

import com.pelraro.procesadorformatos.util.ConvertidorFormatos;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;

public class TestDesentramaXMLBC {
	public TestDesentramaXMLBC() {
		super();
	}

	public static void main(String[] args) {

		// The request is one line: every element is followed by a space, and Direccion2 and
		// UltimosCuatroDigitos are empty, so the parser meets whitespace between tags and empty
		// element values.
		String xml = 
			   "<?xml version='1.0' encoding = 'ISO-8859-1'?>"
			+ "< Consulta xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xsi:noNamespaceSchemaLocation='ConsultaBC.xsd'>"
			+ " <Personas> " 
			+ "<Persona> "
			+ "<Encabezado> "
			+ "<Version>11</Version> "
			+ "<NumeroReferenciaOperador>CONSULTA DE PRUEBA XML 10</NumeroReferenciaOperador> " 
			+ "<ProductoRequerido>007</ProductoRequerido> "
			+ "<ClavePais>MX</ClavePais> " 
			+ "<IdentificadorBuro>0000</IdentificadorBuro> "
			+ "<ClaveUsuario>USUARIO0001</ClaveUsuario> " 
			+ "<Password>PASSWORD</Password> "
			+ "<TipoConsulta>I</TipoConsulta> "
			+ "<TipoContrato>CC</TipoContrato> " 
			+ "<ClaveUnidadMonetaria>MX</ClaveUnidadMonetaria> "
			+ "<Idioma>SP</Idioma> " 
			+ "<TipoSalida>03</TipoSalida> " 
			+ "</Encabezado> "
			+ "<Nombre> "
			+ "<ApellidoPaterno>PEREZ</ApellidoPaterno> " 
			+ "<ApellidoMaterno>LOPEZ</ApellidoMaterno> " 
			+ "<PrimerNombre>JUAN</PrimerNombre> "
			+ "<SegundoNombre>CARLOS</SegundoNombre> "
			+ "<FechaNacimiento>01011990</FechaNacimiento> " 
			+ "<RFC>PELJ900101</RFC> " 
			+ "</Nombre> "
			+ "<Domicilios> "
			+ "<Domicilio> "
			+ "<Direccion1>CALLE PRINCIPAL 100</Direccion1> " 
			+ "<Direccion2></Direccion2> "
			+ "<ColoniaPoblacion>CENTRO</ColoniaPoblacion> "
			+ "<DelegacionMunicipio>CIUDAD EJEMPLO</DelegacionMunicipio> "
			+ "<Ciudad>CIUDAD EJEMPLO, CIUDAD EJEMPLO, JAL</Ciudad> " 
			+ "<Estado>JAL</Estado> " 
			+ "<CP>00000</CP> "
			+ "</Domicilio> " 
			+ "</Domicilios> " 
			+ "<Autentica> "
			+ "<TipoReporte>RCN</TipoReporte> " 
			+ "<TipoSalidaAU>3</TipoSalidaAU> " 
			+ "<ReferenciaOperador>CONSULTA DE PRUEBA XML 01</ReferenciaOperador> " 
			+ "<TarjetaCredito>F</TarjetaCredito> "
			+ "<UltimosCuatroDigitos></UltimosCuatroDigitos> "
			+ "<EjercidoCreditoHipotecario>F</EjercidoCreditoHipotecario> "
			+ "<EjercidoCreditoAutomotriz>F</EjercidoCreditoAutomotriz> " 
			+ "</Autentica> " 
			+ "</Persona> "
			+ "</Personas>"
			+ "< /Consulta> ";

		try {
			
			ConvertidorFormatos cf = new ConvertidorFormatos();
			
			// This instance is replaced by the value desentramaXMLBC returns on the next line.
			SuperArrayVO supA = new SuperArrayVO();
			supA = cf.desentramaXMLBC(xml);
			
			System.out.println("Fin Desentramado");
		} catch (Exception e) {
			// Any exception from construction or parsing skips the completion message and is
			// printed instead.
			e.printStackTrace();
		}
	}
}
